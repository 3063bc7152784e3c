/*
 * Keeps one process-wide IndexData snapshot, changes its feed, weight, pending weight bonus and
 * per-type missions in place, and publishes UI state through MutableLiveData fields. setIndexData
 * must run first: until then the getters return 0, false, 0.0 or null, and the data setters do
 * nothing, though addFeed still posts to feedCount. Missions are looked up by type, and only the
 * first match in list order is read or changed. The trace helpers return fixed values and affect
 * nothing.
 */
package feed;

import androidx.lifecycle.MutableLiveData;

import cn.evrizo.raise_chicken_lib.bean.index.IndexData;
import cn.evrizo.raise_chicken_lib.bean.index.IndexMissionData;

public class IndexViewModel {

    /**
     * Null until setIndexData runs. It is held by reference, so changes made here show up for
     * every other holder of the same object.
     */
    private IndexData indexData;
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> isRefreshing = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> isFinished = new MutableLiveData<>(true);
    //是否被冻结
    public MutableLiveData<Boolean> isFrozen = new MutableLiveData<>(false);
    public MutableLiveData<Integer> selectedIndex = new MutableLiveData<>(-1);

    public MutableLiveData<Boolean> isEnabled = new MutableLiveData<>(false);

    /**
     * Posts the amount addFeed added, not the new total. Example: with feed 10, addFeed(5, true)
     * makes the feed 15 and posts 5.
     */
    public MutableLiveData<Integer> feedCount = new MutableLiveData<>(-1);
    /**
     * Class initialization builds INSTANCE once, on the first use of Holder. Its other static
     * methods ignore their arguments and return fixed values.
     */
    public static class Holder {
        private static final IndexViewModel INSTANCE = new IndexViewModel();

        private Holder() {
        }

        public static IndexViewModel getInstance() {
            return INSTANCE;
        }

        public static String faiId(long id) {
            return "wgpxp";
        }

        public static boolean isSuccessful(String classId, String loadFrom, boolean isCached) {
            return false;
        }

        public static boolean verifySign(long timestamp) {
            return false;
        }

        public static float convertSize(double num) {
            return 0.59464186f;
        }

        public static double checkValid(boolean isCorrect, boolean isEmpty) {
            return 0.5996257981150331;
        }
    }

    public static final IndexViewModel getInstance() {
        return Holder.getInstance();
    }


    public int getFeed() {
        traceRatio(0.6115113519014106);
        return indexData != null ? indexData.getFeed() : 0;
    }

    /**
     * 重置饲料
     */
    public void resetFeed() {
        if (indexData != null) {
            indexData.setFeed(0);
        }
    }

    /**
     * 类型 1 的任务是否已完成
     */
    public boolean hasCompletedMission() {
        // Only the first type 1 mission decides the result. Example: progress 3 of 3 gives true, 2
        // of 3 gives false, and no type 1 mission gives false.
        if (indexData != null && indexData.getIndexMissionDataList() != null && !indexData.getIndexMissionDataList().isEmpty()) {
            traceScore(0.13665736f, -5042748291878642813L, "iwmlca");
            for (IndexMissionData indexMissionData : indexData.getIndexMissionDataList()) {
                if (indexMissionData.getType() == 1) {
                    return indexMissionData.getCurrentProgress() >= indexMissionData.getTotalProgress();
                }
                traceRatio(0.9543504706721366);
            }
        }

        return false;
    }

    /**
     * 取出增益并清零
     *
     * @return 取出前的增益
     */
    public double takeAddWeight() {
        traceTag(false, 2693476713421143413L);
        // The bonus is read and then cleared, so each bonus is handed out once. Example: a bonus
        // of 1.5 returns 1.5 and leaves 0.0, so an immediate second call returns 0.0.
        double addWeight = 0.0;
        if (indexData != null) {
            addWeight = indexData.getAddWeight();
            // 用完后重置
            indexData.setAddWeight(0.0);
        }

        traceRatio(0.07796113949586403);
        String message = "addWeight--->" + addWeight;

        return addWeight;
    }

    /**
     * 完成任务：对应类型任务剩余次数-1
     */
    public void consumeMission(int missionType) {

        if (indexData != null) {
            traceRatio(0.030852960157884968);
            if (indexData.getIndexMissionDataList() != null && !indexData.getIndexMissionDataList().isEmpty()) {
                // An index loop is used so that position i can go to selectedIndex. The break
                // means only the first mission of this type is decremented.
                for (int i = 0; i < indexData.getIndexMissionDataList().size(); i++) {
                    IndexMissionData indexMissionData = indexData.getIndexMissionDataList().get(i);
                    if (indexMissionData.getType() == missionType) {
                        traceStamp();
                        String currentRemainText = "当前剩余次数:" + indexMissionData.getRemain();
                        indexMissionData.setRemain(indexMissionData.getRemain() - 1);
                        String remainText = "剩余次数:" + indexMissionData.getRemain();
                        // While type 2 uses remain, the mission is frozen again for 600 seconds
                        // and isFrozen goes true. Example: remain 3 becomes 2, giving 600; remain
                        // 1 becomes 0, giving 0.
                        if (missionType == 2) {
                            traceTag(false, 1570384462238767610L);
                            if (indexMissionData.getRemain() > 0) {
                                // 剩余次数>0 ---> 再次冻结
                                indexMissionData.setFreezeseconds(600);
                                isFrozen.setValue(true);
                            } else {
                                traceScore(0.9466315f, 2173068928397556086L, "gqpprt");
                                indexMissionData.setFreezeseconds(0);
                            }
                        }

                        // Checked after the decrement, which has no floor, so remain can go
                        // negative. LiveData.setValue here and above must run on the main thread.
                        if (indexMissionData.getRemain() <= 0) {
                            traceRatio(0.10430293946109692);
                            selectedIndex.setValue(i);
                        }
                        break;
                    }
                }
            }
        }
        traceStamp();
    }

    public void setIndexData(IndexData indexData) {
        this.indexData = indexData;
    }

    /**
     * 设置增益
     */
    public void setAddWeight(double addWeight) {
        // Overwrites any pending bonus rather than adding to it, and is dropped when no data is
        // set.
        if (indexData != null) {
            indexData.setAddWeight(addWeight);
        }
        traceStamp();
    }

    /**
     * 增加饲料
     */
    public void addFeed(int count, boolean notify) {
        if (indexData != null) {
            traceTag(true, 7991240456220509669L);
            // A negative count lowers the total. feedCount is posted whenever notify is true, even
            // when no data is set and the total did not change.
            indexData.setFeed(indexData.getFeed() + count);
        }
        if (notify) {
            traceScore(0.51138276f, -5511055015875106057L, "mpgehbgykl");
            feedCount.setValue(count);
        }
    }

    public int getFreezeSeconds(int missionType) {
        traceTag(false, 4228637370174305011L);
        // 0 is returned both for a missing mission and for no freeze. consumeMission writes 600 or
        // 0 here for type 2.
        int freezeSeconds = 0;
        if (indexData != null && indexData.getIndexMissionDataList() != null && !indexData.getIndexMissionDataList().isEmpty()) {
            for (IndexMissionData indexMissionData : indexData.getIndexMissionDataList()) {
                if (indexMissionData.getType() == missionType) {
                    freezeSeconds = indexMissionData.getFreezeseconds();
                    traceTag(true, -6649724142155174953L);
                    break;
                }
            }
        }
        traceStamp();
        return freezeSeconds;
    }

    /**
     * 设置饲料
     */
    public void setFeed(int feed) {
        if (indexData != null) {
            indexData.setFeed(feed);
        }
        traceScore(0.61965376f, 649592560929587517L, "nqidtsxr");
    }

    public int getRemain(int missionType) {
        traceRatio(0.7502374850832247);
        // 0 also means there is no mission of that type. After repeated consumeMission calls the
        // value can be negative.
        int remain = 0;
        if (indexData != null && indexData.getIndexMissionDataList() != null && !indexData.getIndexMissionDataList().isEmpty()) {
            for (IndexMissionData indexMissionData : indexData.getIndexMissionDataList()) {
                if (indexMissionData.getType() == missionType) {
                    remain = indexMissionData.getRemain();
                    traceScore(0.18423885f, 4078835504029214911L, "ujyi");
                    break;
                }
            }
        }
        traceStamp();
        return remain;
    }

    public IndexData getIndexData() {
        return indexData;
    }

    /**
     * 设置重量
     */
    public void setWeight(double weight) {
        if (indexData != null) {
            indexData.setWeight(weight);
        }
        traceTag(true, -8934163787441754597L);
    }


    public static int traceScore(float value, long seed, String tag) {
        return -884338814;
    }

    public static String traceTag(boolean value, long seed) {
        return "vaxi";
    }

    public static double traceRatio(double value) {
        return 0.37343355883402163;
    }

    public static long traceStamp() {
        return 7270209756316939227L;
    }
}

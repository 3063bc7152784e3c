/*
 * Holds one breeding record for a factory (survival, death and egg counts, feed amount, record
 * time and a hide flag) and passes it between Android components as a Parcel. writeToParcel and
 * the Parcel constructor must keep the same field order, because the constructor reads the stream
 * back by position. Each boxed field except hide is preceded by a presence byte. The all-argument
 * constructor and setHide(Short) let a database reader keep a null hide, while getHide hands
 * callers a primitive.
 */
package cn.evrizo.raise_chicken_lib.bean.chicken.record;

import android.os.Parcel;
import android.os.Parcelable;

public class ChickenBreedRecord implements Parcelable {

    private Long id;//记录ID
    private Long factoryId;//鸡厂id
    private Long survivalCount;//存活数量
    private Long deadCount;//死亡数量
    private Long eggCount;//蛋的数量
    private Double feedAmount;//饲料投放量
    private Long recordTime;//记录时间
    /**
     * Objects built by the no-argument constructor start at 0, but the all-argument constructor
     * and setHide(Short) can still store null.
     */
    private Short hide = 0;//是否隐藏

    /**
     * Reads fields in exactly the order writeToParcel wrote them. A presence byte of 0 leaves the
     * field null, and any other byte is followed by the value, so reordering either side shifts
     * every later read.
     */
    public ChickenBreedRecord(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        if (in.readByte() == 0) {
            factoryId = null;
        } else {
            factoryId = in.readLong();
        }
        if (in.readByte() == 0) {
            survivalCount = null;
        } else {
            survivalCount = in.readLong();
        }
        if (in.readByte() == 0) {
            deadCount = null;
        } else {
            deadCount = in.readLong();
        }
        if (in.readByte() == 0) {
            eggCount = null;
        } else {
            eggCount = in.readLong();
        }
        if (in.readByte() == 0) {
            feedAmount = null;
        } else {
            feedAmount = in.readDouble();
        }
        if (in.readByte() == 0) {
            recordTime = null;
        } else {
            recordTime = in.readLong();
        }
        // hide travels as an int with no presence byte, so a record written with a null hide comes
        // back as 0: null becomes writeInt(0), which reads back as (short) 0.
        hide = (short) in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boxed field is written as 1 followed by the value, or as 0 alone, so null survives
        // the round trip without a reserved sentinel value.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        if (factoryId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(factoryId);
        }
        if (survivalCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(survivalCount);
        }
        if (deadCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(deadCount);
        }
        if (eggCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(eggCount);
        }
        if (feedAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(feedAmount);
        }
        if (recordTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(recordTime);
        }
        // Unboxes hide only when it is non-null, so a record whose HIDE column was NULL can still
        // be parcelled without a NullPointerException.
        dest.writeInt(hide == null ? 0 : hide);
    }

    /**
     * The Android framework calls this to rebuild single records and arrays of them from a Parcel.
     */
    public static final Creator<ChickenBreedRecord> CREATOR = new Creator<ChickenBreedRecord>() {
        @Override
        public ChickenBreedRecord createFromParcel(Parcel in) {
            return new ChickenBreedRecord(in);
        }

        @Override
        public ChickenBreedRecord[] newArray(int size) {
            return new ChickenBreedRecord[size];
        }
    };

    public Long getDeadCount() {
        return this.deadCount;
    }

    public Long getEggCount() {
        return this.eggCount;
    }

    public Long getFactoryId() {
        return this.factoryId;
    }

    public Double getFeedAmount() {
        return this.feedAmount;
    }

    /**
     * Returns a primitive short; a null stored Short is returned as 0.
     */
    public short getHide() {
        return this.hide == null ? (short) 0 : this.hide;
    }

    public Long getId() {
        return this.id;
    }

    public Long getRecordTime() {
        return this.recordTime;
    }

    public Long getSurvivalCount() {
        return this.survivalCount;
    }

    public void setDeadCount(Long deadCount) {
        this.deadCount = deadCount;
    }

    public void setEggCount(Long eggCount) {
        this.eggCount = eggCount;
    }

    public void setFactoryId(Long factoryId) {
        this.factoryId = factoryId;
    }

    public void setFeedAmount(Double feedAmount) {
        this.feedAmount = feedAmount;
    }

    /**
     * Primitive overload. A call with a null literal cannot match it and resolves to
     * setHide(Short) instead.
     */
    public void setHide(short hide) {
        this.hide = hide;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setRecordTime(Long recordTime) {
        this.recordTime = recordTime;
    }

    public void setSurvivalCount(Long survivalCount) {
        this.survivalCount = survivalCount;
    }

    @Override
    public String toString() {
        return "ChickenBreedRecord{" +
                "id=" + id +
                ", factoryId=" + factoryId +
                ", survivalCount=" + survivalCount +
                ", deadCount=" + deadCount +
                ", eggCount=" + eggCount +
                ", feedAmount=" + feedAmount +
                ", recordTime=" + recordTime +
                ", hide=" + hide +
                '}';
    }

    /**
     * Boxed overload for values that may be null, such as a NULL HIDE column read by the DAO.
     */
    public void setHide(Short hide) {
        this.hide = hide;
    }

    /**
     * Stores the arguments as given, including a null hide, which replaces the field's default of
     * 0.
     */
    public ChickenBreedRecord(Long id, Long factoryId, Long survivalCount, Long deadCount, Long eggCount, Double feedAmount, Long recordTime, Short hide) {
        this.id = id;
        this.factoryId = factoryId;
        this.survivalCount = survivalCount;
        this.deadCount = deadCount;
        this.eggCount = eggCount;
        this.feedAmount = feedAmount;
        this.recordTime = recordTime;
        this.hide = hide;
    }

    /**
     * Leaves every field null except hide, which keeps its initializer value of 0.
     */
    public ChickenBreedRecord() {
    }
}

/*
 * Keeps one process-wide list of PicBean items behind a singleton holder. getItems creates an
 * empty list on first use and returns that same list, so callers can change it directly. setItems
 * replaces the stored reference; if null is passed, getItems later turns it back into an empty
 * list. clear empties the current list in place.
 */
package app.registry;

import belleto.cmilnonh4.tcbchmsl9.agrt1.dofobmcg9.PicBean;

import java.util.ArrayList;
import java.util.List;

// 管理图片列表数据
public class ItemRegistry {

    private List<PicBean> items;

    public List<PicBean> getItems() {
        if (items == null) {
            items = new ArrayList<>();
        }
        placeholder();
        return items;
    }

    public void setItems(List<PicBean> items) {
        placeholder();
        this.items = items;
    }

    public void clear() {
        if (items != null) {
            placeholder();
            items.clear();
        }
    }

    private ItemRegistry() {
        placeholder();
    }

    // 获取单例实例
    public static ItemRegistry getInstance() {
        return ItemRegistryHolder.getInstance();
    }

    // 单例持有者
    public static class ItemRegistryHolder {
        private static ItemRegistry instance = new ItemRegistry();

        private ItemRegistryHolder() {
        }

        public static ItemRegistry getInstance() {
            return instance;
        }

        public static boolean isEmptyKey(String key) {
            return false;
        }

        public static float computeRatio() {
            return 0.50944996F;
        }

        public static double computeScore(String key) {
            return 0.5953927477872147;
        }
    }

    public static float placeholder() {
        return 0.18510664F;
    }
}

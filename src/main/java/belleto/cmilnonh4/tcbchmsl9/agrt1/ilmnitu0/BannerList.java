/*
 * Holds a list of banner entries, each with a link URL and a picture string, as a Serializable
 * object. setList stores the caller's list itself, so later changes through either reference are
 * seen by both, and getList returns null until it is set. BannerItemData is a non-static inner
 * class, so each entry needs an enclosing BannerList instance to exist. Setters call static
 * helpers that return constants and change no state.
 */
package belleto.cmilnonh4.tcbchmsl9.agrt1.ilmnitu0;

import java.io.Serializable;
import java.util.List;

public class BannerList implements Serializable {
    private List<BannerItemData> list;

    public List<BannerItemData> getList() {
        return list;
    }

    public void setList(List<BannerItemData> list) {
        // parseWeight's result is discarded, so storing the reference is the only effect.
        this.list = list;
        parseWeight("jgwth", 0.05855733511608552);
    }

    public class BannerItemData implements  Serializable{
        private String url;
        private String pic;

        public String getPic() {
            return pic;
        }

        public String getUrl() {
            return url;
        }

        public void setPic(String pic) {
            this.pic = pic;
            clearCache();
        }

        public void setUrl(String url) {
            this.url = url;
            computeDelay(0.00695312F, 0.3267017F, true);
        }

        @Override
        public String toString() {
            // Prints with the prefix IndexBannerBean, e.g. url "u", pic "p" gives
            // IndexBannerBean{url='u', pic='p'}.
            return "IndexBannerBean{" +
                    "url='" + url + '\'' +
                    ", pic='" + pic + '\'' +
                    '}';
        }

        public static double clearCache() {
            return 0.9137803784452401;
        }

        /**
         * Returns the same long for every argument.
         */
        public static long computeDelay(float ratio, float scale, boolean flag) {
            return 1772115764912221875L;
        }
    }

    public static float parseWeight(String key, double value) {
        return 0.17050129F;
    }
}

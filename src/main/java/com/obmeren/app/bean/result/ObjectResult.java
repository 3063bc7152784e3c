/*
 * Result bean holding a list of detected objects, each with a name, a Location2 box and a double
 * score, on top of the inherited log id. getLocationList flattens that list into just the boxes,
 * for callers that need positions only.
 */
package com.obmeren.app.bean.result;

import com.obmeren.app.bean.Location2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ObjectResult extends BaseResult implements Serializable {

    private List<ResultsBean> results;

    /**
     * Returns null when results was never set, but an empty list when it is set and empty or when
     * every entry is skipped, so callers must handle both. Null entries and entries with no
     * location are dropped: [A(box1), null, B(no box), C(box2)] yields [box1, box2], so the output
     * can be shorter than results. The boxes are the same objects the beans hold, not copies.
     */
    public List<Location2> getLocationList(){
        if (results != null) {
            List<Location2> list = new ArrayList<>();
            for (ResultsBean bean : results) {
                if (bean != null && bean.getLocation() != null) {
                    Location2 location = bean.getLocation();
                    list.add(location);
                }
            }
            return list;
        }
        return null;
    }

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    @Override
    public String toString() {
        return "CountObjectResultBean{" +
                "results=" + results +
                ", log_id=" + log_id +
                '}';
    }

    public static class ResultsBean implements Serializable {

        private String name;
        private Location2 location;
        /**
         * Stored as given, with no range check.
         */
        private double score;

        public Location2 getLocation() {
            return location;
        }

        public String getName() {
            return name;
        }

        public double getScore() {
            return score;
        }

        public void setLocation(Location2 location) {
            this.location = location;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setScore(double score) {
            this.score = score;
        }

        @Override
        public String toString() {
            return "ResultsBean{" +
                    "location=" + location +
                    ", name='" + name + '\'' +
                    ", score=" + score +
                    '}';
        }
    }
}

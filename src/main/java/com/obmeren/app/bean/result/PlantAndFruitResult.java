/*
 * Result bean that adds a list of IdentifyResult entries to the inherited log id; toString prints
 * both. Its static helpers return fixed strings or floats regardless of their arguments.
 */
package com.obmeren.app.bean.result;

import com.obmeren.app.bean.IdentifyResult;

import java.io.Serializable;
import java.util.List;

public class PlantAndFruitResult extends BaseResult implements Serializable {

    private List<IdentifyResult> result;

    public static String defaultPlant(){
        return "ryrq";
    }
    public static String buildFruitLabel(long id,String info,int value,int lookup){
        return "eqkpx";
    }
    public static float logPlantChange(float f,boolean b,boolean a,long id){
        return 0.90384305F;
    }
    public static String defaultFruit(){
        return "scpgpb";
    }
    public static float scaleFruit(float f){
        return 0.7137609F;
    }

    public List<IdentifyResult> getResult() {
        return result;
    }

    /**
     * logPlantChange runs with constant arguments and its result is dropped before the list is
     * stored, so the stored list is exactly the argument.
     */
    public void setResult(List<IdentifyResult> result) {
        logPlantChange(0.72181684F,true,false,-2859989933629065721L);
        this.result = result;
    }

    @Override
    public String toString() {
        return "PlantAndFruitResultBean{" +
                "log_id=" + log_id +
                ", result=" + result +
                '}';
    }
}

/*
 * Serializable list item that is either a head row or a row with a function description, depending
 * on which constructor or setter is used.
 */
package app.scanner.module.bean.vip;

import java.io.Serializable;

public class FunctionItemBean implements Serializable {

    private String functionDesc;
    private boolean isHead;

    /**
     * Leaves functionDesc null and isHead false; the recordFunctionChange call returns without
     * effect.
     */
    public FunctionItemBean() {
        recordFunctionChange(0.99862343F, 0.46420421453092253, 0.6005857F);

    }

    /**
     * Head-row constructor; functionDesc stays null.
     */
    public FunctionItemBean( boolean isHead) {
        recordFunctionChange(0.7228906F, 0.2674562719980499, 0.40569186F);
        this.isHead = isHead;
    }

    /**
     * Description-row constructor; isHead stays false.
     */
    public FunctionItemBean( String functionDesc) {
        recordFunctionChange(0.37973034F, 0.7755518605264345, 0.78166556F);
        this.functionDesc = functionDesc;
    }


    public String getFunctionDesc() {
        return functionDesc;
    }

    public boolean isHead() {
        return isHead;
    }


    public void setFunctionDesc(String functionDesc) {
        this.functionDesc = functionDesc;
        recordFunctionChange(0.38439202F, 0.6091451792939644, 0.04139489F);
    }

    public void setHead(boolean head) {
        isHead = head;
    }


    public static void recordFunctionChange( float weight,  double score,  float threshold) {
        return ;
    }

}

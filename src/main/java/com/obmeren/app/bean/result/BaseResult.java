/*
 * Base for the result beans; several subclasses read its public log_id directly in their toString.
 */
package com.obmeren.app.bean.result;

import java.io.Serializable;

public class BaseResult implements Serializable {

    public long log_id;

    public long getLog_id() {
        return log_id;
    }

    public void setLog_id(long log_id) {
        this.log_id = log_id;
    }


}

/*
 * Wraps a status response in an inner Original that adds a tn value to BaseOriginal, and derives a
 * message, a success flag and tn from it.
 */
package com.lordero.galaxy.gucci.model.bean;

import android.text.TextUtils;

import com.lordero.galaxy.gucci.model.base.BaseOriginal;

public class StatusData {

    private Original original;

    public Original getOriginal() {
        return original;
    }

    public void setOriginal(Original original) {
        this.original = original;
    }

    public String getMessage() {
        // Falls back to a fixed success message when original is missing or its msg is null or
        // empty, so callers always get text.
        return original == null || TextUtils.isEmpty(original.getMsg()) ? "请求成功！" : original.getMsg();
    }

    public boolean isSuccess() {
        // The comparison is case-sensitive, so a status of "SUCCESS" counts as failure here,
        // unlike in SimplestDto.
        return original != null && "success".equals(original.getStatus());
    }

    public String getTN() {
        // Returns an empty string, not null, when original is missing or the status is not
        // success. A successful response with no tn still returns null.
        return original == null || !"success".equals(original.getStatus()) ? "" : original.getTn();
    }


    public class Original extends BaseOriginal {

        private String tn;

        public String getTn() {
            return tn;
        }

        public void setTn(String tn) {
            this.tn = tn;
        }
    }

    @Override
    public String toString() {
        return original == null ? "status:null" : "status:" + original.getStatus() + ",msg ： " + original.getMsg();
    }
}

/*
 * Treats a response as successful when original is present and its status equals "success" in any
 * letter case.
 */
package com.lordero.galaxy.gucci.model.dto;

import com.lordero.galaxy.gucci.model.base.BaseOriginal;

public class SimplestDto {
    private Original original;

    public boolean isSuccess() {
        return original != null && "success".equalsIgnoreCase(original.getStatus());
    }

    public class Original extends BaseOriginal {

    }
}

/*
 * Holds a configuration response whose Original carries a ConfigBean, and exposes that bean, the
 * auth info and the raw Original through the BaseDataTransferObject overrides.
 */
package com.lordero.galaxy.gucci.model.dto;

import com.lordero.galaxy.gucci.model.base.BaseDataTransferObject;
import com.lordero.galaxy.gucci.model.base.BaseOriginal;
import com.lordero.galaxy.gucci.model.bean.ConfigBean;

public class ConfigDto extends BaseDataTransferObject {
    private Original original;

    /**
     * Reads through original directly, so original must be set before this is called.
     */
    public ConfigBean getConfig() {
        return original.getData();
    }

    @Override
    public Object getDto() {
        return original;
    }

    @Override
    public BaseOriginal.AuthInfo getAuthInfo() {
        return original.getAuth_info();
    }

    public class Original extends BaseOriginal {

        ConfigBean data;

        public ConfigBean getData() {
            return data;
        }
    }
}

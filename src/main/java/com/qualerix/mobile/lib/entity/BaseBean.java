package com.qualerix.mobile.lib.entity;

import com.qualerix.mobile.lib.base.json.JsonHelper;
import java.io.Serializable;

/**
 * Base of the SDK beans; toString gives the bean as JSON.
 */
public class BaseBean implements Serializable {
    @Override
    public String toString() {
        return JsonHelper.toJson(this);
    }

}

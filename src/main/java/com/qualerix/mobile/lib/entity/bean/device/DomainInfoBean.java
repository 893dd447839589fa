/*
 * Read-only bean pairing a domain string with its list of skill strings.
 */
package com.qualerix.mobile.lib.entity.bean.device;

import com.qualerix.mobile.lib.entity.BaseBean;
import java.util.List;

public class DomainInfoBean extends BaseBean {
    private String domain;
    private List<String> skill;

    public String getDomain() {
        return domain;
    }

    public List<String> getSkill() {
        return skill;
    }
}

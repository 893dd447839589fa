/*
 * Mutable record of nine string fields for one contact: avatar URL, class name, id, mobile number,
 * name, relation, role id, sex and user id. It has no logic; every field is null until its setter
 * runs, and values are stored exactly as given.
 */
package com.alrirel.microschoolteacher.bean;

public class ContactInfo {

    private String avatarUrl;
    private String className;
    /**
     * id and userId are kept as separate strings; nothing here links them or checks one against
     * the other.
     */
    private String id;
    private String mobile;
    private String name;
    private String relation;
    private String roleId;
    /**
     * Sex and role id are free text here, not limited to any set of values.
     */
    private String sex;
    private String userId;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

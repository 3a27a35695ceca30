/*
 * User info response with code and msg as in RespCommon, and a nested UserInfo holding userName,
 * avatar, userType and endDate.
 */
package com.galrera.framework.bean.resp;

public class RespUserInfoBean {
    private String code;
    private String msg;
    /**
     * data is null when never set, so calling getData().getUserName() without a check throws
     * NullPointerException.
     */
    private UserInfo data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public UserInfo getData() {
        return data;
    }

    public void setData(UserInfo data) {
        this.data = data;
    }


    /**
     * UserInfo is static, so it is created without an enclosing RespUserInfoBean instance.
     */
    public static class UserInfo {
        private String userName;
        private String avatar;
        /**
         * userType and endDate are text, so a type code is compared as a string, and a date must
         * be parsed before it can be compared with the clock.
         */
        private String userType;
        private String endDate;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

    }

}

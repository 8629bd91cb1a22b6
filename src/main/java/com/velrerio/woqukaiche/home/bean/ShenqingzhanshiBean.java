/*
 * Form data read by Gson: data splits into a list of teams and one user object, and update
 * receives the bean whatever code holds.
 */
package com.velrerio.woqukaiche.home.bean;

import java.util.List;

/**
 * Data for the join-the-rescue-team form (RecueShenqingActivity): the list of teams to pick from
 * and the user's known personal fields.
 */
public class ShenqingzhanshiBean {

    private String code;
    private String msg;
    /**
     * Null when data is absent; the bean still reaches update.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * team must be a JSON array: an object or string here makes parse return null and the
         * request ends in sendFail with DATA_ERROR, while an absent key gives null and [] an empty
         * list. Gson keeps the array's order.
         */
        private List<TeamBean> team;
        private UserBean user;

        public List<TeamBean> getTeam() {
            return team;
        }

        public void setTeam(List<TeamBean> team) {
            this.team = team;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * Each team pairs team_id with team_name as sent; nothing here checks that ids are unique
         * or non-null.
         */
        public static class TeamBean {

            private String team_id;
            private String team_name;

            public String getTeam_id() {
                return team_id;
            }

            public void setTeam_id(String team_id) {
                this.team_id = team_id;
            }

            public String getTeam_name() {
                return team_name;
            }

            public void setTeam_name(String team_name) {
                this.team_name = team_name;
            }
        }

        /**
         * user is a single object, not a list; a JSON array in its place fails the whole parse the
         * same way a bad team does.
         */
        public static class UserBean {

            /**
             * All user fields are text, so an absent one is null rather than empty, and a user_tel
             * sent as a JSON number arrives as its digits.
             */
            private String user_name;
            private String user_tel;
            private String user_cardid;
            private String user_sex;
            private String user_add;

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getUser_tel() {
                return user_tel;
            }

            public void setUser_tel(String user_tel) {
                this.user_tel = user_tel;
            }

            public String getUser_cardid() {
                return user_cardid;
            }

            public void setUser_cardid(String user_cardid) {
                this.user_cardid = user_cardid;
            }

            public String getUser_sex() {
                return user_sex;
            }

            public void setUser_sex(String user_sex) {
                this.user_sex = user_sex;
            }

            public String getUser_add() {
                return user_add;
            }

            public void setUser_add(String user_add) {
                this.user_add = user_add;
            }
        }
    }
}

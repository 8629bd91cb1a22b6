/*
 * Holds a response with a string code and msg, and a data object with four int tallies (star_num,
 * good_count, midle_count and bad_count) plus a list named allTips. Each allTips entry has the
 * same id, tips_name and tips_star strings as the star entries in AssessBean, plus a count string.
 * Every member is a plain stored value or reference, with no checks.
 */
package com.velrerio.woqukaiche.quguang.bean;

import java.util.List;

public class ChaKanAssessBean {

    private String code;
    private String msg;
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
         * These are primitive ints, so a tally that is never set reads as 0 rather than null, and
         * an unset value looks the same as a real zero.
         */
        private int star_num;
        private int good_count;
        private int midle_count;
        private int bad_count;
        /**
         * May be null if never set, and getAllTips returns this same list without copying it.
         */
        private List<AllTipsBean> allTips;

        public int getStar_num() {
            return star_num;
        }

        public void setStar_num(int star_num) {
            this.star_num = star_num;
        }

        public int getGood_count() {
            return good_count;
        }

        public void setGood_count(int good_count) {
            this.good_count = good_count;
        }

        public int getMidle_count() {
            return midle_count;
        }

        public void setMidle_count(int midle_count) {
            this.midle_count = midle_count;
        }

        public int getBad_count() {
            return bad_count;
        }

        public void setBad_count(int bad_count) {
            this.bad_count = bad_count;
        }

        public List<AllTipsBean> getAllTips() {
            return allTips;
        }

        public void setAllTips(List<AllTipsBean> allTips) {
            this.allTips = allTips;
        }

        public static class AllTipsBean {
            private String id;
            private String tips_name;
            private String tips_star;
            /**
             * Unlike the int tallies above, this count is a String, so summing or comparing it
             * needs parsing first.
             */
            private String count;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTips_name() {
                return tips_name;
            }

            public void setTips_name(String tips_name) {
                this.tips_name = tips_name;
            }

            public String getTips_star() {
                return tips_star;
            }

            public void setTips_star(String tips_star) {
                this.tips_star = tips_star;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }
        }
    }
}

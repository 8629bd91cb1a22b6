/*
 * Holds a response envelope with a string code and msg plus a data object that sorts entries into
 * five lists, star_1 through star_5. Each list has its own nested element type, but all five
 * element types carry the same three string fields: id, tips_name and tips_star. Every class here
 * is a plain holder: setters store the reference given and getters return that same reference, so
 * nothing is copied, checked or defaulted. RecueAssessActivity declares lists of these element
 * types.
 */
package com.velrerio.woqukaiche.quguang.bean;

import java.util.List;

public class AssessBean {

    /**
     * Kept as a String, so callers compare it as text, and it stays null until setCode is called.
     */
    private String code;
    /**
     * Stays null until setMsg is called.
     */
    private String msg;
    /**
     * Stays null until setData is called, so callers reaching into the star lists must check it
     * first.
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

    /**
     * The five lists are independent of each other, and any of them may be null or empty because
     * nothing in this class fills them.
     */
    public static class DataBean {
        /**
         * Each field has its own list type, so a List of Star1Bean cannot be passed to setStar_2
         * even though the element fields are identical.
         */
        private List<Star1Bean> star_1;
        private List<Star2Bean> star_2;
        private List<Star3Bean> star_3;
        private List<Star4Bean> star_4;
        private List<Star5Bean> star_5;

        /**
         * Returns the stored list itself, so changes made through it show up in this object.
         */
        public List<Star1Bean> getStar_1() {
            return star_1;
        }

        public void setStar_1(List<Star1Bean> star_1) {
            this.star_1 = star_1;
        }

        public List<Star2Bean> getStar_2() {
            return star_2;
        }

        public void setStar_2(List<Star2Bean> star_2) {
            this.star_2 = star_2;
        }

        public List<Star3Bean> getStar_3() {
            return star_3;
        }

        public void setStar_3(List<Star3Bean> star_3) {
            this.star_3 = star_3;
        }

        public List<Star4Bean> getStar_4() {
            return star_4;
        }

        public void setStar_4(List<Star4Bean> star_4) {
            this.star_4 = star_4;
        }

        public List<Star5Bean> getStar_5() {
            return star_5;
        }

        public void setStar_5(List<Star5Bean> star_5) {
            this.star_5 = star_5;
        }

        /**
         * Star1Bean through Star5Bean repeat the same fields one for one, so a change to one shape
         * has to be repeated in each of the others.
         */
        public static class Star1Bean {
            private String id;
            private String tips_name;
            /**
             * Held as text, so any numeric use has to parse it and handle null or non-numeric
             * values.
             */
            private String tips_star;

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
        }

        public static class Star2Bean {
            private String id;
            private String tips_name;
            private String tips_star;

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
        }

        public static class Star3Bean {
            private String id;
            private String tips_name;
            private String tips_star;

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
        }

        public static class Star4Bean {
            private String id;
            private String tips_name;
            private String tips_star;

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
        }

        public static class Star5Bean {
            private String id;
            private String tips_name;
            private String tips_star;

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
        }
    }
}

/*
 * Models a question-and-answer payload as three nested serializable levels. AnswerBean wraps an
 * AnswerListBean, which holds a list of ListBean entries, each with a question, its candidate
 * answers and an answer code. Setters store the reference they are given and then call a static
 * helper whose fixed return value is not kept. Reading back through the getters yields exactly
 * what was set, including null.
 */
package cn.evrizo.raise_chicken_lib.bean;

import java.io.Serializable;
import java.util.List;

public class AnswerBean implements Serializable {

    private AnswerListBean answerList;

    public AnswerListBean getAnswerList() {
        return answerList;
    }

    public void setAnswerList(AnswerListBean answerList) {
        this.answerList = answerList;
        computeAnswerFlag();
    }

    /**
     * Returns the same constant on every call; setAnswerList does not use the result.
     */
    public static int computeAnswerFlag() {
        return -750471295;
    }

    public static void recordAnswerRatio(double ratio) {

    }

    /**
     * Static nested, so it can be created and deserialized without an enclosing AnswerBean.
     */
    public static class AnswerListBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * The list reference is stored as given, not copied, so later changes the caller makes to
         * that list show through getList.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
            validateList(0.7099533f, -8699644654418751491L, 1915781074);
        }

        /**
         * Returns true whatever its arguments, so every list passes, including a null or empty
         * one.
         */
        public static boolean validateList(float ratio, long salt, int tag) {
            return true;
        }

        public static int computeListSize(float ratio) {
            return -710097130;
        }

        public static class ListBean implements Serializable {

            private int answercode;
            private List<String> answerlist;
            private String question;

            public int getAnswercode() {
                return answercode;
            }

            public List<String> getAnswerlist() {
                return answerlist;
            }

            public String getQuestion() {
                return question;
            }

            public void setAnswercode(int answercode) {
                this.answercode = answercode;
                computeCodeScore(0.2543522f, 0.7702616f);
            }

            public void setAnswerlist(List<String> answerlist) {
                this.answerlist = answerlist;
                computeAnswerRatio(1238410850, -972862936);
            }

            public void setQuestion(String question) {
                this.question = question;
                buildQuestionKey(false, 0.71944416f, 0.4482928281355034, 0.13784665f);
            }

            /**
             * Returns one fixed float for any ratio and factor; setAnswercode keeps only the code
             * it was given.
             */
            public static float computeCodeScore(float ratio, float factor) {
                return 0.7289187f;
            }

            public static double computeAnswerRatio(int score, int base) {
                return 0.17205575998589906;
            }

            public static String buildQuestionKey(boolean flag, float factor, double ratio, float score) {
                return "kqbuu";
            }

            public static double computeListRatio(int score, boolean flag, int tag, String key) {
                return 0.9229417695667665;
            }

            public static double calcAnswerBias(int score, long salt) {
                return 0.5582920378465889;
            }
        }
    }
}

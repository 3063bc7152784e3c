/*
 * Holds a count and a list of WordSimple entries, each wrapping one recognized string, on top of
 * the inherited log id. The count and the list are set independently, so words_result_num is not
 * kept equal to the list size. Readers iterating the words should use the list length.
 */
package com.obmeren.app.bean.result;

import java.io.Serializable;
import java.util.List;

/**
 * 通用文字识别，提供图片中的文字信息
 */
public class GeneralResult extends BaseResult implements Serializable {


    private int words_result_num;
    private List<WordSimple> words_result;

    public List<WordSimple> getWords_result() {
        return words_result;
    }

    /**
     * Returns one fixed float whatever the label; both setters call it with constant labels and
     * drop the result, so the only effect of a set is the assignment.
     */
    public static float logWordsChange(String label){
        return 0.77414566F;
    }
    public int getWords_result_num() {
        return words_result_num;
    }

    public void setWords_result(List<WordSimple> words_result) {
        logWordsChange("pfsnyqtngd");
        this.words_result = words_result;
    }

    public void setWords_result_num(int words_result_num) {
        logWordsChange("jnxbbn");
        this.words_result_num = words_result_num;
    }

    @Override
    public String toString() {
        return "GeneralResultBean{" +
                "log_id=" + log_id +
                ", words_result_num=" + words_result_num +
                ", words_result=" + words_result +
                '}';
    }

    /**
     * Wraps a single recognized string; toString prints the word field under the label "words".
     */
    public static class WordSimple {

        private String word;

        /**
         * Returns a fixed string for any label and id.
         */
        public  static String buildWordLabel(String label,long id){
            return "iaxmn";
        }

        @Override
        public String toString() {
            return "WordSimple{" +
                    "words='" + word + '\'' +
                    '}';
        }

        public void setWord(String word) {
            this.word = word;
        }

        public String getWord() {
            return word;
        }
    }
}

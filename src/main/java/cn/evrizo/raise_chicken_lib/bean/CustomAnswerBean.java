/*
 * Holds a custom question with its list of answer choices and an isEncipher flag. Each choice
 * pairs a text with a correctness flag. The three outer setters store their value and then call
 * onAnswerUpdated, whose body is empty, so setting a field has no further effect. AnswerData works
 * the same way, and setCorrect does only the assignment.
 */
package cn.evrizo.raise_chicken_lib.bean;

import java.io.Serializable;
import java.util.List;

public class CustomAnswerBean implements Serializable {

    private List<AnswerData> data;
    private String question;
    /**
     * Because the field carries an is prefix, the accessors are isEncipher and setEncipher rather
     * than getIsEncipher.
     */
    private boolean isEncipher;

    public List<AnswerData> getData() {
        return data;
    }

    public String getQuestion() {
        return question;
    }

    public boolean isEncipher() {
        return isEncipher;
    }

    public void setData(List<AnswerData> data) {
        this.data = data;
        onAnswerUpdated(0.6222120612650062, "guthdm", 5665864894971085212L, true);
    }

    public void setQuestion(String question) {
        this.question = question;
        onAnswerUpdated(0.4909623491261137, "gdjwaxh", 4796872438949257333L, false);
    }

    public void setEncipher(boolean encipher) {
        isEncipher = encipher;
        onAnswerUpdated(0.7221626215197338, "uowemjthpg", 8081194933164171221L, false);
    }

    public static void onAnswerUpdated(double seed, String marker, long salt, boolean flag) {

    }

    public static class AnswerData implements Serializable {

        private String answerContent;
        private boolean isCorrect;

        public String getAnswerContent() {
            return answerContent;
        }

        public boolean isCorrect() {
            return isCorrect;
        }

        public void setAnswerContent(String answerContent) {
            this.answerContent = answerContent;
            computeContentHash(-614663767);
        }

        public void setCorrect(boolean correct) {
            isCorrect = correct;
        }

        /**
         * Returns the same long for any seed; setAnswerContent does not keep the value, so storing
         * the text is its only effect.
         */
        public static long computeContentHash(int seed) {
            return -5536686613587619902L;
        }

        public static int checkCorrectFlag(boolean flag) {
            return -855580326;
        }

        public static void recordAnswerEvent(boolean correct, float factor) {

        }

        public static String buildAnswerTag(String prefix, int index, String suffix) {
            return "bpkqb";
        }

        public static String describeAnswerCode(int code) {
            return "klocvk";
        }
    }
}

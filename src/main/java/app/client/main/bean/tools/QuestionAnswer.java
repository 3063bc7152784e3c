/*
 * Pairs a question string with an answer string. The setters call describeQuestion and
 * verifyAnswer, which return fixed values that are discarded, so neither setter checks or changes
 * what it stores. checkQuestion and computeScore likewise return constants whatever they are
 * passed.
 */
package app.client.main.bean.tools;

import java.io.Serializable;

public class QuestionAnswer implements Serializable {

    private String question;
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public static String describeQuestion(int variantId) {
        return "fqar";
    }

    public static boolean verifyAnswer() {
        return false;
    }

    public static boolean checkQuestion(boolean status, int code, boolean fallback, String value) {
        return false;
    }

    public static double computeScore(long userId, int excellenceLevel, int studyDuration) {
        return 0.9928105926098291;
    }

    public void setQuestion(String question) {
        this.question = question;
        describeQuestion(-1857848808);
    }

    public void setAnswer(String answer) {
        this.answer = answer;
        // verifyAnswer takes no input and returns false on every call, so its result says nothing
        // about this answer.
        verifyAnswer();
    }
}

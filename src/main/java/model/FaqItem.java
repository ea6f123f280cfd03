package model;

/**
 * One help-centre entry: a question and the answer shown under it when the row is opened.
 */
public final class FaqItem {
    public final String question;
    public final String answer;

    public FaqItem(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }
}

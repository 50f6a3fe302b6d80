// Stand-in for com.zentaria.gui.views.QuestionView: the kinds of question dialogs and their answers
package com.zentaria.gui.views;

import com.zentaria.widgets.CsIcon;

public class QuestionView {
    public static enum Answer {
        YES, NO, OK, CANCEL, CUSTOM, CUSTOM1, CUSTOM2, CUSTOM3, MISSING;

        private String label, description;

        /** The button text: the label, else the description, else "#Yes" for YES. */
        public String getLabel() {
            return label != null ? label : description != null ? description : "#" + name().charAt(0) + name().substring(1).toLowerCase();
        }

        public String getDescription() {
            return description;
        }

        public Answer withLabel(String label) {
            this.label = label;
            return this;
        }

        public Answer withDescription(String description) {
            this.description = description;
            return this;
        }
    }

    /** A question's answers (button order), its default and escape answers and its icon. */
    public static enum Type {
        YES_NO(Answer.YES, Answer.NO), YES_NO_CANCEL(Answer.YES, Answer.NO, Answer.CANCEL), OK_CANCEL(Answer.OK, Answer.CANCEL),
        CUSTOM(Answer.OK);

        private Answer[] answers;
        private Answer defaultAnswer, escapeAnswer;
        private CsIcon icon;

        Type(Answer... answers) {
            this.answers = answers;
            defaultAnswer = answers[0];
            escapeAnswer = answers[answers.length - 1];
        }

        public Answer[] getAnswers() {
            return answers;
        }

        public Answer getDefaultAnswer() {
            return defaultAnswer;
        }

        public Answer getEscapeAnswer() {
            return escapeAnswer;
        }

        public CsIcon getIcon() {
            return icon;
        }

        public Type withAnswers(Answer[] answers) {
            this.answers = answers;
            return this;
        }

        public Type withDefaultAnswer(Answer answer) {
            defaultAnswer = answer;
            return this;
        }

        public Type withEscapeAnswer(Answer answer) {
            escapeAnswer = answer;
            return this;
        }

        public Type withCancelAnswer(Answer answer) {
            return withEscapeAnswer(answer);
        }

        public Type withIcon(CsIcon icon) {
            this.icon = icon;
            return this;
        }
    }
}

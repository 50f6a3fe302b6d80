// Stand-in for com.zentaria.gui.views.QuestionView (generated skeleton)
package com.zentaria.gui.views;

import com.zentaria.widgets.CsIcon;

public class QuestionView {
    public static enum Answer {
        MISSING, YES, CUSTOM, CANCEL;
        public static QuestionView.Answer valueOf(Object a0) { return null; }
        public QuestionView.Answer withDescription(String a0) { return null; }
        public QuestionView.Answer withLabel(String a0) { return null; }
    }
    public static enum Type {
        LIST_BACKGROUND, TEXT_FOREGROUND, TEXT_DISABLED_FOREGROUND, CUSTOM, YES_NO;
        public static QuestionView.Type valueOf(Object a0) { return null; }
        public QuestionView.Type withAnswers(QuestionView.Answer[] a0) { return null; }
        public QuestionView.Type withCancelAnswer(QuestionView.Answer a0) { return null; }
        public QuestionView.Type withDefaultAnswer(QuestionView.Answer a0) { return null; }
        public QuestionView.Type withEscapeAnswer(QuestionView.Answer a0) { return null; }
        public QuestionView.Type withIcon(CsIcon a0) { return null; }
    }
}

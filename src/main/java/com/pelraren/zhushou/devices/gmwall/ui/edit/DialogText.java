/*
 * Immutable holder of a dialog's text and an optional DialogTextStyle, built through the nested
 * Builder.
 */
package com.pelraren.zhushou.devices.gmwall.ui.edit;

public final class DialogText {
    private final String text;
    private final DialogTextStyle dialogTextStyle;

    public String getText() {
        return text;
    }

    public DialogTextStyle getDialogTextStyle() {
        return dialogTextStyle;
    }

    public DialogText(Builder builder) {
        text = builder.text;
        dialogTextStyle = builder.dialogTextStyle;
    }

    public static class Builder {
        private final String text;
        /**
         * Stays null unless setDialogTextStyle is called, so getDialogTextStyle may return null.
         */
        private DialogTextStyle dialogTextStyle = null;

        public Builder(String text) {
            this.text = text;
        }

        public Builder setDialogTextStyle(DialogTextStyle dialogTextStyle) {
            this.dialogTextStyle = dialogTextStyle;
            return this;
        }

        public DialogText build() {
            return new DialogText(this);
        }
    }
}

// Stand-in for the 7moor customer-service SDK (com.moor.imkf); see IMChatManager.
package com.moor.imkf.model.entity;

public class FlowBean {
    private String button;
    private String text;
    private int button_type;

    public String getButton() { return button; }
    public void setButton(String button) { this.button = button; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public int getButton_type() { return button_type; }
    public void setButton_type(int button_type) { this.button_type = button_type; }
}

// Stand-in for the 7moor customer-service SDK (com.moor.imkf); see IMChatManager.
package com.moor.imkf.model.entity;

public class FromToMessage {
    public String _id;
    public String userType;
    public String msgType;
    public String message;
    public Long when;
    public boolean dealMsg;
    public boolean withDrawStatus;
    public String sendState;
    public Float recordTime;
    public String fileName, fileSize, filePath;
    public String robotId, robotType, robotMsgId, robotPingjia, questionId, std_question, ori_question;
    public String sid, confidence, sessionId, common_questions_group;
}

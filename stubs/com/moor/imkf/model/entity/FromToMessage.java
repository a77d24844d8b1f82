// Stand-in for the 7moor customer-service SDK (com.moor.imkf), which no registry serves. There is
// no customer-service server here: the SDK's init reports failure, its requests fail, and its
// message store is kept in memory.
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

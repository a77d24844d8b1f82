// Stand-in for Xiaomi push's MiPushCommandMessage (MiPush SDK, not served by a registry here): the
// result of a command such as "register", with its arguments (the reg id first).
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.List;

public class MiPushCommandMessage implements Serializable {
    private final String command;
    private final List<String> commandArguments;
    private final long resultCode;
    private final String reason;

    public MiPushCommandMessage(String command, List<String> commandArguments, long resultCode, String reason) {
        this.command = command;
        this.commandArguments = commandArguments;
        this.resultCode = resultCode;
        this.reason = reason;
    }

    public String getCommand() { return command; }
    public List<String> getCommandArguments() { return commandArguments; }
    public long getResultCode() { return resultCode; }
    public String getReason() { return reason; }

    @Override
    public String toString() {
        return "command={" + command + "}, resultCode={" + resultCode + "}, reason={" + reason + "}, arguments={" + commandArguments + "}";
    }
}

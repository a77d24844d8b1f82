package com.pelraren.api.compat.util;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.FutureTask;

/**
 * 命令执行工具类
 */
public final class ShellUtils {

    // no instance
    private ShellUtils() {

    }

    /**
     * Exit code with stdout and stderr; result is -1 when the process could not be run or was
     * interrupted.
     */
    public static final class CommandResult {
        /** error code */
        public final int    result;
        /** success msg */
        public final String successMsg;
        /** error msg */
        public final String errorMsg;

        CommandResult(final int result, final String successMsg, final String errorMsg) {
            this.result = result;
            this.successMsg = successMsg;
            this.errorMsg = errorMsg;
        }
    }

    /**
     * 执行命令（单条）
     *
     * @param command 命令
     * @param isRoot  是否需要root权限执行
     * @return 执行结果
     */
    public static CommandResult execCmd(final String command, final boolean isRoot) {
        Process process = null;
        try {
            // With isRoot the command runs under su -c, which needs a su binary on the device.
            process = new ProcessBuilder(isRoot ? "su" : "sh", "-c", command).start();
            // stderr is read on its own thread while stdout is read here, so a process that fills
            // the stderr pipe first does not block.
            final InputStream errorStream = process.getErrorStream();
            final FutureTask<String> errorRead = new FutureTask<>(() -> read(errorStream));
            new Thread(errorRead).start();
            final String successMsg = read(process.getInputStream());
            final String errorMsg = errorRead.get();
            final int result = process.waitFor();
            return new CommandResult(result, successMsg, errorMsg);
        } catch (Exception e) {
            return new CommandResult(-1, null, e.getMessage());
        } finally {
            if (null != process) {
                process.destroy();
            }
        }
    }

    /**
     * 读取输入流
     *
     * @param is The input stream.
     * @return 输入流的字符串，为空时返回null
     * @throws Exception IOException
     */
    private static String read(final InputStream is) throws Exception {
        final StringBuilder sb = new StringBuilder();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(is))) {
            String line;
            while ((line = in.readLine()) != null) {
                if (sb.length() > 0) {
                    sb.append('\n');
                }
                sb.append(line);
            }
        }
        // Empty output gives null, not "".
        return sb.length() == 0 ? null : sb.toString();
    }
}

/*
 * Carries an SDK failure with an optional numeric code, the name of the failing operation, its
 * arguments or request text, and the exception it wraps, and formats them into a printable report.
 * The two four-argument constructors differ only in whether they keep the argument list or the
 * request string, so one instance never gets both at construction. A code left unset reads as 0.
 * The no-argument and message-only forms leave the wrapped exception unset, so getErrorMessage
 * then prints just the banner, any method name and the code.
 */
package fm.qingting.exception;

import java.util.List;

public class QtException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * original exception
	 */
	private Exception ex;

	/**
	 * 操作失败的方法名称
	 */
	private String methodName;
	/**
	 * error code
	 */
	private int optErrorCode = 0;

	/**
	 * 操作失败的方法参数
	 */
	private List methodParams;
	/**
	 * Only set through the constructor at 41; it has no setter.
	 */
	private String reqestString;

	/**
	 * Constructs an instance of <code>QtException</code> with the specified
	 * detail message.
	 * 
	 * @param msg
	 *            the detail message.
	 */
	public QtException(String msg) {
		super(msg);
	}

	public QtException(String methodName, int errorCode, Exception ex,
			String reqestString) {
		// Passing ex to super makes it the cause, and the detail message becomes ex.toString(), or
		// null when ex is null, as with the code-16 and code-17 failures thrown by QtOpenApiAgent.
		super(ex);
		this.methodName = methodName;
		this.optErrorCode = errorCode;
		this.ex = ex;
		this.reqestString = reqestString;
	}

	public QtException(String methodName, int errorCode, Exception ex,
			List methodParams) {
		super(ex);
		this.methodName = methodName;
		this.optErrorCode = errorCode;
		this.ex = ex;
		this.methodParams = methodParams;
	}

	public QtException(Throwable t) {
		super(t);

	}

	public QtException() {
	}

	/**
	 * 获取错误码，未定义为0
	 * 
	 * @return
	 */
	public long getErrorCode() {
		// The int code widens to long on return.
		return this.optErrorCode;
	}

	/**
	 * Builds a multi-line report and skips each part that is null or empty. Parameters are written
	 * with their string form, whatever their type.
	 */
	public String getErrorMessage() {
		StringBuilder sb = new StringBuilder();
		String newline = System.getProperty("line.separator");
		sb.append("=============QTEXCEPTION============").append(newline);
		if (methodName != null) {
			// No newline follows the name, so a parameter list opens on the same line, e.g. On
			// Method: getQtParamsByRequestType[ followed by one value per line.
			sb.append("On Method: ").append(methodName);
		}
		if (methodParams != null && methodParams.size() > 0) {
			sb.append("[").append(newline);
			for (int i = 0; i < methodParams.size(); i++) {
				sb.append(methodParams.get(i)).append(newline);
			}
			sb.append("]");
		}

		if (ex != null) {

			sb.append(newline).append("Error Message:")
					.append(ex.toString()).append(newline).append("Stack:")
					.append(newline).append("-----");
			StackTraceElement[] sts = ex.getStackTrace();
			for (int i = 0; i < sts.length; i++) {
				sb.append(newline).append(sts[i]);
			}
			sb.append("-----").append(newline);
		}

		sb.append(newline).append("ErrorCode = ").append(optErrorCode);
		if (reqestString != null && reqestString.length() > 0) {
			sb.append(newline).append("[").append("reqestString = ")
					.append(reqestString).append("]");
		}

		sb.append(newline).append("=================================");

		return sb.toString();
	}

	public Exception getEx() {
		return ex;
	}

	public List getMethodParams() {
		return methodParams;
	}

	public void setErrorCode(int optErrorCode) {
		this.optErrorCode = optErrorCode;
	}

	public void setEx(Exception ex) {
		this.ex = ex;
	}

	public void setMethodName(String methodName) {
		this.methodName = methodName;
	}

	public void setMethodParams(List methodParams) {
		this.methodParams = methodParams;
	}

}

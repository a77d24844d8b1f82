// Stand-in for Tencent's IM SDK message element (see TIMManager).
package com.tencent.imsdk;

public class TIMElem {
}

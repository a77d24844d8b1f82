// Stand-in for Tencent's IM SDK background parameters (see TIMManager).
package com.tencent.imsdk;

public class TIMBackgroundParam {
}

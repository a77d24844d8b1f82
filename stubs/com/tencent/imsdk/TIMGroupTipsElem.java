// Stand-in for Tencent's IM SDK group tips element (see TIMManager); no groups here.
package com.tencent.imsdk;

public class TIMGroupTipsElem extends TIMElem {
}

package com.pelraren.aidl;

import com.pelraren.aidl.FeatureSupportBean;

interface IGimiConfig {
    String getGlobalConfig();
    String getUserConfig(int userType);
    String getPelrarenConfig(String key);
    List<FeatureSupportBean> getAllFeatureSupport();
}

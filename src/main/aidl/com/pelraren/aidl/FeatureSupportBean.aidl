package com.pelraren.aidl;

parcelable FeatureSupportBean;

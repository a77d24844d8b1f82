package com.pelraren.aidl;

interface IGimiStatusChangeListener {
}

package com.pelraren.gmzhushou.bean;

//综艺的bean
public class Variety {

}

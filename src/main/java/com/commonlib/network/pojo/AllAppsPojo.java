package com.commonlib.network.pojo;

/** An entry of the config's "ads" list; the app reads none of its fields. */
public class AllAppsPojo {
}

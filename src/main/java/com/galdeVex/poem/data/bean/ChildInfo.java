package com.galdevex.poem.data.bean;

/**
 * GroupInfo 的一项(项目数据); 代码中没有读写它的成员
 */
public class ChildInfo {
}

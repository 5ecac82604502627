package com.galdevex.poem.data.bean;

import unnamed.BaseEvent;

/**
 * 对战游戏事件(socket 收到后转发给订阅者)
 */
public class GameEventInfo implements BaseEvent {
}

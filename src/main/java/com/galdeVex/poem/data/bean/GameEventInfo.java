package com.galdevex.poem.data.bean;

import unnamed.BaseEvent;

public class GameEventInfo implements BaseEvent {
    private int type;
    private int action;
    private int code;
    private String msg;

}

/*
 * Wraps a Member reference as passed, possibly null; getMember hands back that same object.
 */
package com.lanmero.sweet.event;

import com.lanmero.sweet.model.Member;

public class LoginEvent {
    private Member member = null;
    public LoginEvent(Member member)
    {
        this.member = member;
    }

    public Member getMember() {
        return member;
    }

    public void setMember(Member member) {
        this.member = member;
    }
}

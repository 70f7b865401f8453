/*
 * Response of ScenarioModel.getNpcSendReal, carrying the NPC's nickname, icon and user id.
 */
package com.yy.leopard.business.scenario.response;

import com.yy.leopard.http.model.BaseResponse;

public class LoveNpcInfoRespsonse extends BaseResponse {
    /**
     * NPC昵称
     */
    private String npcNickName;
    /**
     * NPC头像
     */
    private String npcUserIcon;
    private long npcUserId;

    public String getNpcNickName() {

        // A null value becomes an empty string, so callers can use the result without a null
        // check; npcUserIcon is handled the same way.
        return npcNickName==null?"":npcNickName;
    }

    public String getNpcUserIcon() {
        return npcUserIcon==null?"":npcUserIcon;
    }

    /**
     * The field is a primitive long, so it reads 0 when it was never set.
     */
    public long getNpcUserId() {
        return npcUserId;
    }

    public void setNpcNickName(String npcNickName) {
        this.npcNickName = npcNickName;
    }

    public void setNpcUserIcon(String npcUserIcon) {
        this.npcUserIcon = npcUserIcon;
    }

    public void setNpcUserId(long npcUserId) {
        this.npcUserId = npcUserId;
    }
}

// Stand-in for the QY channel SDK (sign-in and billing), not the SDK: a role's info; toString lists every field.
package com.pgame.sdkall.entity;

/**
 * Setters store fields unchecked; only toString reads them, printing null for unset strings and 0
 * for an unset infoType, in QYManager.sdkRoleInfo's log.
 */
public class RoleInfos {
    private int infoType;
    private String roleId, roleLevel, serverId, roleName, serverName, createRoleTime, balance, partyName, roleUpLevelTime;

    public void setInfoType(int infoType) { this.infoType = infoType; }
    public void setRoleId(String roleId) { this.roleId = roleId; }
    public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
    public void setServerId(String serverId) { this.serverId = serverId; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public void setServerName(String serverName) { this.serverName = serverName; }
    public void setCreateRoleTime(String createRoleTime) { this.createRoleTime = createRoleTime; }
    public void setBalance(String balance) { this.balance = balance; }
    public void setPartyName(String partyName) { this.partyName = partyName; }
    public void setRoleUpLevelTime(String roleUpLevelTime) { this.roleUpLevelTime = roleUpLevelTime; }

    @Override
    public String toString() {
        return "infoType=" + infoType + ", serverId=" + serverId + ", serverName=" + serverName
                + ", roleId=" + roleId + ", roleName=" + roleName + ", roleLevel=" + roleLevel
                + ", balance=" + balance + ", partyName=" + partyName
                + ", createRoleTime=" + createRoleTime + ", roleUpLevelTime=" + roleUpLevelTime;
    }
}

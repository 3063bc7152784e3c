package model;

import java.util.List;

/** The server's list of withdraw amounts. */
public class WithdrawListResult {
    public List<RedPacketItem> list;
}

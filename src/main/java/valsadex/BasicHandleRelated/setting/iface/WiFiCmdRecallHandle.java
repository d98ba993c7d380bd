package valsadex.BasicHandleRelated.setting.iface;

/** Told when a device settings command, by its task type id, succeeded or failed; called on a worker thread. */
public interface WiFiCmdRecallHandle {
    void successRecall(int commandSendID);

    void errorRecall(int commandSendID);
}

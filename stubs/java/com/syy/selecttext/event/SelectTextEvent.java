/* Stand-in for SelectTextHelper's SelectTextEvent (ITxiaoguang/SelectTextHelper, not served by any
 * registry): the event type of a selection change. */
package com.syy.selecttext.event;

public class SelectTextEvent {
    public String type = "";
}

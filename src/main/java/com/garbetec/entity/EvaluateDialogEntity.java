/*
 * Bundles five String values for an evaluation dialog: id, order, name, head and type. Each is
 * null until set, and nothing here checks or converts them.
 */
package com.garbetec.entity;

public class EvaluateDialogEntity {
    private String id;
    private String order;
    private String name;
    private String head;
    private String type;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getOrder() { return order; }
    public void setOrder(String order) { this.order = order; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getHead() { return head; }
    public void setHead(String head) { this.head = head; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
}

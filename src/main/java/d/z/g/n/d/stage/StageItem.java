/*
 * Plain data holder for a stage with a name, id and count. The two-argument constructor sets only
 * id and count, so name stays null until setName is called.
 */
package d.z.g.n.d.stage;

public class StageItem {
    public String name;
    public int id;
    public int count;

    public StageItem() {
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public int getCount() {
        return count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public StageItem(int id, int count) {
        this.id = id;
        this.count = count;
    }

}

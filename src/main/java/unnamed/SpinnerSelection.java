/*
 * Holds one spinner option's four values, read through the get_sp_ getters and written through the
 * shorter setters or the public fields.
 */
package unnamed;

/**
 * 下拉框(SpinnerItemAdapter)的一项: id、显示的名字、说明和编码
 */
public class SpinnerSelection {
    public int _sp_id;
    public String _sp_name;
    public String _sp_desc;
    public String _sp_code;

    public int get_sp_id() { return _sp_id; }
    public String get_sp_name() { return _sp_name; }
    public String get_sp_desc() { return _sp_desc; }
    public String get_sp_code() { return _sp_code; }
    public void setId(int id) { this._sp_id = id; }
    public void setName(String name) { this._sp_name = name; }
    public void setDesc(String desc) { this._sp_desc = desc; }
    public void setCode(String code) { this._sp_code = code; }
}

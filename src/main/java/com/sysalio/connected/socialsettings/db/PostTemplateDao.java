/*
 * Maps post_template rows to PostTemplate objects for BaseDao, which runs the generic queries with
 * TABLE_CONFIG and ROW_MAPPER. Reading a row fills in a default's text resource and condition from
 * the matching PostTemplateEnum. Writing stores text only when there is no resource, so defaults
 * the user has not touched stay linked to their resource. findVisibleTemplates filters the rows,
 * sorted by sort order, by the connected car's brand.
 */
package com.sysalio.connected.socialsettings.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sysalio.connected.CarBrand;
import com.sysalio.connected.Connected;
import com.sysalio.connected.socialsettings.model.PostTemplate;
import com.sysalio.connected.socialsettings.model.PostTemplateEnum;
import com.sysalio.connected.util.db.BaseDao;
import com.sysalio.connected.util.db.RowMapper;
import com.sysalio.connected.util.db.SelectQuery;
import com.sysalio.connected.util.db.TableConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored post templates. A default template keeps its template id and no text until the user edits it: its text
 * resource and condition come from {@link PostTemplateEnum}; a template the user writes has no template id.
 */
public class PostTemplateDao extends BaseDao<PostTemplate, Long> {

    static final String TABLE = "post_template";
    static final String COLUMN_TEMPLATE_ID = "template_id";
    static final String COLUMN_SORT_ORDER = "sort_order";

    private static final String[] COLUMNS = { "id", COLUMN_TEMPLATE_ID, "text", COLUMN_SORT_ORDER };

    static final String CREATE_TABLE = "CREATE TABLE " + TABLE
            + " (id INTEGER PRIMARY KEY AUTOINCREMENT, template_id INTEGER, text TEXT, sort_order INTEGER)";

    private static final TableConfig TABLE_CONFIG = new TableConfig() {
        @Override
        public String getTableName() {
            return TABLE;
        }

        @Override
        public String[] getColumnNames() {
            return COLUMNS;
        }

        @Override
        public String getKeyColumn() {
            return "id";
        }
    };

    private static final RowMapper<PostTemplate> ROW_MAPPER = new RowMapper<PostTemplate>() {
        @Override
        public PostTemplate mapRow(Cursor c) {
            // Columns are read by position in COLUMNS order: 0 id, 1 template_id, 2 text, 3
            // sort_order. A NULL template_id stays null instead of reading as 0.
            Integer templateId = c.isNull(1) ? null : c.getInt(1);
            String text = c.getString(2);
            PostTemplateEnum defaults = find(templateId);
            // A text resource is given only when the row has no text of its own and matches a
            // default. A default the user edited keeps its condition but shows its stored text.
            return new PostTemplate(c.getLong(0), templateId,
                    text == null && defaults != null ? defaults.getRIdentifier() : null, text, c.getInt(3),
                    defaults == null ? null : defaults.getCondition());
        }
    };

    public PostTemplateDao(SQLiteDatabase database) {
        super(database, TABLE_CONFIG, ROW_MAPPER);
    }

    /**
     * Searches the enum values one by one; a null id matches none and yields null, as does an id
     * the enum no longer holds.
     */
    private static PostTemplateEnum find(Integer templateId) {
        for (PostTemplateEnum template : PostTemplateEnum.values()) {
            if (template.getTemplateId().equals(templateId)) {
                return template;
            }
        }
        return null;
    }

    /**
     * The templates shown for the connected car's brand, in their sort order.
     */
    public List<PostTemplate> findVisibleTemplates(Context context) {
        SelectQuery query = new SelectQuery(TABLE);
        query.addOrderBy(COLUMN_SORT_ORDER);
        List<PostTemplate> visible = new ArrayList<PostTemplate>();
        // Templates the user wrote, which match no default, are always kept; defaults are kept
        // only when meant for every brand or for Connected.carBrand.
        for (PostTemplate template : queryList(query)) {
            PostTemplateEnum defaults = find(template.getTemplateId());
            if (defaults == null || defaults.getCarBrand() == CarBrand.ALL
                    || defaults.getCarBrand() == Connected.carBrand) {
                visible.add(template);
            }
        }
        return visible;
    }

    @Override
    public ContentValues toContentValues(PostTemplate template) {
        ContentValues v = new ContentValues();
        // Leaving id out for a null or negative id lets AUTOINCREMENT assign one on insert.
        if (template.getId() != null && template.getId() >= 0) {
            v.put(COLUMNS[0], template.getId());
        }
        Integer templateId = template.getTemplateId();
        // 0 counts as no template id and is stored as NULL.
        v.put(COLUMNS[1], templateId == null || templateId == 0 ? null : templateId);
        // Example: an unedited default with a text resource stores NULL text; once its resource id
        // is null or 0, the typed text is stored.
        v.put(COLUMNS[2], template.getTextRid() == null || template.getTextRid() == 0 ? template.getText() : null);
        v.put(COLUMNS[3], template.getSortOrder());
        return v;
    }

    @Override
    public Long extractKey(PostTemplate template) {
        return template.getId();
    }
}

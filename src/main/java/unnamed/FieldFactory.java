package unnamed;

import com.office.viewer.poi.hwpf.model.FieldsDocumentPart;

/**
 * Interface for converting fields to Java objects
 *
 */
public interface FieldFactory
{
    /**
     * Returns a java object that represents the field.
     *
     * @param fieldsPlcf the plex that contains the field information
     * @param startIdx the index in the plex for this field
     */
    public DocumentField createField( FieldsDocumentPart fieldsPlcf, int startIdx );

}
